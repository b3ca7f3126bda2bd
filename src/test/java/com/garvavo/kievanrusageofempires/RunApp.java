/*
 * Starts MainActivity fully, then prints the opened save database's file name, version and count
 * of the game's own tables. It then shows a BaseInfoDialog until its frame is visible, and draws
 * the activity, a dim layer and the centred dialog window into one PNG.
 */
package com.garvavo.kievanrusageofempires;

import static org.robolectric.Shadows.shadowOf;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.garvavo.kievanrusageofempires.dialogs.BaseInfoDialog;
import com.garvavo.kievanrusageofempires.repository.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app under Robolectric: mvn -q test -Dtest=RunApp. Prints what the start did, shows an
 * info dialog and writes the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    @Test
    public void start() throws Exception {
        // setup() runs create, start and resume, so the context is set and the helper exists
        // before getInstance() below.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SQLiteDatabase db = DatabaseHelper.getInstance().getReadableDatabase();
        // SQLite and Android add sqlite_sequence and android_metadata themselves, so the count
        // leaves them out.
        System.out.println("database: " + new File(db.getPath()).getName() + ", version " + db.getVersion()
                + ", " + DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM sqlite_master WHERE type = ?"
                + " AND name NOT IN ('sqlite_sequence', 'android_metadata')", new String[]{"table"}) + " tables");

        Bundle arguments = new Bundle();
        arguments.putString("message", "Kievan Rus: the save is open.");
        BaseInfoDialog dialog = new BaseInfoDialog();
        dialog.setArguments(arguments);
        dialog.show(activity.getSupportFragmentManager(), "info");
        View frame = null;
        // After ten seconds the loop gives up, and the line below prints false rather than the run
        // hanging.
        long deadline = System.currentTimeMillis() + 10_000;
        // Glide decodes on its own threads and posts to the main looper: idle it until the frame shows
        while ((frame == null || frame.getVisibility() != View.VISIBLE) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            frame = dialog.getView();
            Thread.sleep(5);
        }
        System.out.println("info dialog shown: " + (frame != null && frame.getVisibility() == View.VISIBLE));

        View activityDecor = activity.getWindow().getDecorView();
        // The dialog has its own window, so its decor view is drawn separately onto the same
        // bitmap.
        View dialogDecor = dialog.getDialog().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(activityDecor.getWidth(), activityDecor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        activityDecor.draw(canvas);
        // A translucent black fill darkens the activity beneath the dialog.
        canvas.drawColor(0x99000000);
        // Centres the dialog: an 800-wide dialog over a 1080-wide activity is drawn from x = (1080
        // − 800) / 2 = 140.
        canvas.translate((activityDecor.getWidth() - dialogDecor.getWidth()) / 2f,
                (activityDecor.getHeight() - dialogDecor.getHeight()) / 2f);
        dialogDecor.draw(canvas);
        File png = new File("target/screen.png").getAbsoluteFile();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png);
    }
}
