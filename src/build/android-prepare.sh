#!/usr/bin/env bash
# Run by pom.xml (exec-maven-plugin, generate-sources). Turns the AARs that
# maven-dependency-plugin copied into target/aar/{main,test} into what javac
# and Robolectric need:
#   * each AAR's classes.jar (and libs/*.jar) unzipped into target/classes (main)
#     or target/test-classes (test-only AARs such as androidx.test:monitor);
#   * R.java for com.garvavo.kievanrusageofempires and for every library package
#     (aapt --extra-packages), in target/generated-sources/aapt;
#   * the binary resource apk (with src/main/assets) target/kievanrusageofempires-resources.ap_;
#   * target/test-classes/com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
base=$1      # ${project.basedir}
target=$2    # ${project.build.directory}
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework not found: apt-get install android-framework-res" >&2; exit 1; }

x=$target/aar/x gen=$target/generated-sources/aapt
rm -rf "$x" "$gen"
mkdir -p "$x" "$gen" "$target/classes" "$target/test-classes/com/android/tools"

res_args=() pkgs=()
unpack() { # $1 = aar file, $2 = where its classes go
  local d=$x/$(basename "$1" .aar)
  unzip -qq -o "$1" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    # (unzip warns on stderr when a jar has no META-INF/ at all; hide just that)
    [ -f "$j" ] && { unzip -qq -o "$j" -d "$2" -x 'META-INF/*' 2>&1 | { grep -v '^caution: excluded filename not matched' || true; } >&2; }
  done
  if [ "$2" = "$target/classes" ]; then
    if [ -d "$d/res" ]; then
      # aapt (v1) does not know aapt2's short form <id name="x"/>
      find "$d/res" -path '*/values*/*.xml' -exec sed -i 's|<id name="\([^"]*\)"[[:space:]]*/>|<item type="id" name="\1"/>|g' {} +
      res_args+=(-S "$d/res")
    fi
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
  return 0
}
for f in "$target"/aar/main/*.aar; do unpack "$f" "$target/classes"; done
for f in "$target"/aar/test/*.aar; do [ -f "$f" ] && unpack "$f" "$target/test-classes"; done

extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" -A "$base/src/main/assets" \
  -I "$framework" \
  -J "$gen" --extra-packages "$extra" \
  -F "$target/kievanrusageofempires-resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/kievanrusageofempires-resources.ap_
android_custom_package=com.garvavo.kievanrusageofempires
PROPS
