package com.meldavik.kusdom.ui.activity.puzzle.utils;

import android.content.Context;

import com.meldavik.kusdom.ui.activity.puzzle.model.JigsawType;
import com.meldavik.kusdom.ui.activity.puzzle.widget.JigsawModelLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The jigsaw templates for 2 to 4 photos. A cell is {left, top, right, bottom} as fractions of
 * the jigsaw's size; photo i goes into cell i.
 */
public class TemplateUtils {

    private static final float[][][] TWO = {
            {{0, 0, .5f, 1}, {.5f, 0, 1, 1}},
            {{0, 0, 1, .5f}, {0, .5f, 1, 1}},
            {{0, 0, 2 / 3f, 1}, {2 / 3f, 0, 1, 1}},
    };

    private static final float[][][] THREE = {
            {{0, 0, .5f, 1}, {.5f, 0, 1, .5f}, {.5f, .5f, 1, 1}},
            {{0, 0, 1, .5f}, {0, .5f, .5f, 1}, {.5f, .5f, 1, 1}},
            {{0, 0, 1 / 3f, 1}, {1 / 3f, 0, 2 / 3f, 1}, {2 / 3f, 0, 1, 1}},
            {{0, 0, 1, 1 / 3f}, {0, 1 / 3f, 1, 2 / 3f}, {0, 2 / 3f, 1, 1}},
    };

    private static final float[][][] FOUR = {
            {{0, 0, .5f, .5f}, {.5f, 0, 1, .5f}, {0, .5f, .5f, 1}, {.5f, .5f, 1, 1}},
            {{0, 0, 2 / 3f, 1}, {2 / 3f, 0, 1, 1 / 3f}, {2 / 3f, 1 / 3f, 1, 2 / 3f}, {2 / 3f, 2 / 3f, 1, 1}},
            {{0, 0, 1, 2 / 3f}, {0, 2 / 3f, 1 / 3f, 1}, {1 / 3f, 2 / 3f, 2 / 3f, 1}, {2 / 3f, 2 / 3f, 1, 1}},
            {{0, 0, .25f, 1}, {.25f, 0, .5f, 1}, {.5f, 0, .75f, 1}, {.75f, 0, 1, 1}},
    };

    public static JigsawType getJigsawType(int photoCount) {
        return new JigsawType(photoCount);
    }

    /**
     * One jigsaw per template for the type's photo count, each filled with the given photos. Other
     * counts have no template and give an empty list.
     */
    public static List<JigsawModelLayout> getSlotLayoutList(Context context, JigsawType jigsawType, List<String> photoPaths) {
        float[][][] templates;
        switch (jigsawType.getPhotoCount()) {
            case 2:
                templates = TWO;
                break;
            case 3:
                templates = THREE;
                break;
            case 4:
                templates = FOUR;
                break;
            default:
                templates = new float[0][][];
        }
        List<JigsawModelLayout> layouts = new ArrayList<>();
        for (float[][] cells : templates) {
            layouts.add(new JigsawModelLayout(context, cells, photoPaths));
        }
        return layouts;
    }
}
