/*
 * Describes one preview layer as an image with position and size strings, plus an ImBean that
 * names a function and its arguments. Every value is kept as text, so callers must strip the
 * suffix and parse it before doing arithmetic. setImg is the only setter, so a caller can swap the
 * layer's image while its geometry stays as received.
 */
package com.meldavik.kusdom.model.bean.design;

/**
 * One layer of a product preview. Sizes keep their "px" suffix; im describes how the design layer is warped.
 */
public class FrontPreview {
    private String id;
    private String img;
    private String width;
    private String height;
    private String left;
    private String top;
    /**
     * Null when the reply carries no description for this layer, so check getIm() for null before
     * calling getArgs().
     */
    private ImBean im;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }

    public String getLeft() {
        return left;
    }

    public String getTop() {
        return top;
    }

    public ImBean getIm() {
        return im;
    }

    public static class ImBean {
        private String function;
        private ArgsBean args;

        public String getFunction() {
            return function;
        }

        public ArgsBean getArgs() {
            return args;
        }

        /**
         * Holds four x/y point pairs and three further values, le, r and he. All of them are
         * strings that callers must parse before use.
         */
        public static class ArgsBean {
            private String x1;
            private String y1;
            private String x2;
            private String y2;
            private String x3;
            private String y3;
            private String x4;
            private String y4;
            private String le;
            private String r;
            private String he;

            public String getX1() {
                return x1;
            }

            public String getY1() {
                return y1;
            }

            public String getX2() {
                return x2;
            }

            public String getY2() {
                return y2;
            }

            public String getX3() {
                return x3;
            }

            public String getY3() {
                return y3;
            }

            public String getX4() {
                return x4;
            }

            public String getY4() {
                return y4;
            }

            public String getLe() {
                return le;
            }

            public String getR() {
                return r;
            }

            public String getHe() {
                return he;
            }
        }
    }
}
