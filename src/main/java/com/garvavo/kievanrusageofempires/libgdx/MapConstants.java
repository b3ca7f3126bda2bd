/*
 * Central literal constants for the tiled map and research screens: asset paths, layer names
 * inside map.tmx and research.tmx, research row counts, pixel sizes, colors, label scales and
 * offsets, font names and string keys. Every field is public static final, so values are read
 * directly and cannot change at runtime. Nothing here is computed.
 */
package com.garvavo.kievanrusageofempires.libgdx;

public class MapConstants {

    //region paths
    public final static String MAP_FILE = "map/map.tmx";
    /**
     * Paths are relative and use forward slashes.
     */
    public final static String RESEARCH_FILE = "research/research.tmx";

    /**
     * Each research branch has an icon layer and a line layer, named as pairs with the _icon and
     * _line suffixes.
     */
    public final static String RESEARCH_DIPLOMACY_LAYER_ICON = "diplomacy_icon";
    public final static String RESEARCH_DIPLOMACY_LAYER_LINE = "diplomacy_line";

    public final static String RESEARCH_MILITARY_LAYER_ICON = "military_icon";
    public final static String RESEARCH_MILITARY_LAYER_LINE = "military_line";

    public final static String RESEARCH_ECONOMY_LAYER_ICON = "economy_icon";
    public final static String RESEARCH_ECONOMY_LAYER_LINE = "economy_line";

    public final static String RESEARCH_COLONIZATION_LAYER_ICON = "colonization_icon";
    public final static String RESEARCH_COLONIZATION_LAYER_LINE = "colonization_line";

    /**
     * Every directory constant ends in a slash, so a file name can be appended with plain string
     * concatenation.
     */
    public final static String DIR_BORDERS = "map/borders/";
    public final static String DIR_BANDITS = "map/bandits/";
    public final static String DIR_M_TILES = "map/tiles/";
    public final static String DIR_R_TILES = "research/tiles/";
    public final static String DIR_LINE = "research/line_background/";
    public final static String DIR_FRAME = "map/frame/";
    public final static String DIR_FONTS = "map/fonts/";
    public final static String DIR_COLONY_STUBS = "map/colony_stubs/";
    public final static String DIR_MOVEMENTS = "map/movements/";
    //endregion

    //region map layer names
    public final static String MAP_LAYER_CAPITALS = "capitals";
    public final static String MAP_LAYER_POLYGONS = "polygons";
    public final static String MAP_LAYER_SEAS = "seas_and_oceans";
    public final static String MAP_LAYER_RESOURCES = "resources";
    /**
     * The constant name and its value differ: MAP_LAYER_COUNTRY_POINTS holds "name_points", so
     * search assets by the value.
     */
    public final static String MAP_LAYER_COUNTRY_POINTS = "name_points";
    public final static String MAP_LAYER_CENTERS = "centers";
    public final static String MAP_LAYER_BORDERS = "borders";
    public final static String MAP_LAYER_COLONY_STUBS = "colony_stubs";
    //endregion

    //region research rows
    public final static int RESEARCH_DIPLOMACY_ROWS = 5;
    public final static int RESEARCH_MILITARY_ROWS = 5;
    /**
     * Economic research has 6 rows, against 5 each for diplomacy and military.
     */
    public final static int RESEARCH_ECONOMIC_ROWS = 6;
    //endregion

    //region ints
    public final static int ARROWHEAD_LENGTH = 5;
    /**
     * The map is 4671 by 3000 and the research area 7720 by 4000, giving aspect ratios of about
     * 1.56 and 1.93.
     */
    public final static int MAP_WIDTH = 4671;
    public final static int MAP_HEIGHT = 3000;

    public final static int RESEARCH_WIDTH = 7720;
    public final static int RESEARCH_HEIGHT = 4000;
    //endregion

    //region floats
    public final static float DEFAULT_R = 0.0f;
    public final static float DEFAULT_G = 0.0f;
    public final static float DEFAULT_B = 0.0f;
    public final static float PLAYER_R = 0.0f;
    public final static float PLAYER_G = 66.0f;
    public final static float PLAYER_B = 255.0f;
    public final static float ALPHA_VISIBLE = 1.0f;
    public final static float ALPHA_INVISIBLE = 0.0f;

    /**
     * Offsets shrink as the label gains characters: 20 for one symbol, 12 for two, 7 for three.
     * RELATION_SCALE_BIG_NUMBER at 0.6 is below the general 0.7.
     */
    public final static float RELATION_SCALE_GENERAL = 0.7f;
    public final static float RELATION_SCALE_BIG_NUMBER = 0.6f;
    public final static float RELATION_OFFSET_ONE_SYMBOL = 20.0f;
    public final static float RELATION_OFFSET_TWO_SYMBOLS = 12.0f;
    public final static float RELATION_OFFSET_THREE_SYMBOLS = 7.0f;
    public final static float RELATION_VERTICAL_OFFSET = 48.0f;
    //endregion

    //region strings
    public final static String FONT_ROBOTO = "roboto_32";
    public final static String FONT_KAIU_JA = "adobe_heiti_std_r_ja";
    public final static String FONT_KAIU_ZH = "adobe-heiti-std-r-zh-4";

    /**
     * These keys mix casing styles (PlayerCountryId, Zoom, pause_flag), so each must be used
     * exactly as written.
     */
    public final static String PLAYER_COUNTRY_ID = "PlayerCountryId";

    public final static String ZOOM = "Zoom";
    public final static String PAUSE_FLAG = "pause_flag";
    //endregion
}
