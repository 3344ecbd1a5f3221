package androidx.recyclerview;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int fastScrollEnabled = 2130969084;
        public static int fastScrollHorizontalThumbDrawable = 2130969085;
        public static int fastScrollHorizontalTrackDrawable = 2130969086;
        public static int fastScrollVerticalThumbDrawable = 2130969087;
        public static int fastScrollVerticalTrackDrawable = 2130969088;
        public static int layoutManager = 2130969264;
        public static int recyclerViewStyle = 2130969625;
        public static int reverseLayout = 2130969632;
        public static int spanCount = 2130969699;
        public static int stackFromEnd = 2130969714;

        private attr() {
        }
    }

    public static final class dimen {
        public static int fastscroll_default_thickness = 2131166146;
        public static int fastscroll_margin = 2131166147;
        public static int fastscroll_minimum_range = 2131166148;
        public static int item_touch_helper_max_drag_scroll_per_frame = 2131166166;
        public static int item_touch_helper_swipe_escape_max_velocity = 2131166167;
        public static int item_touch_helper_swipe_escape_velocity = 2131166168;

        private dimen() {
        }
    }

    public static final class id {
        public static int item_touch_helper_previous_elevation = 2131296939;

        private id() {
        }
    }

    public static final class styleable {
        public static int[] RecyclerView = {android.R.attr.orientation, android.R.attr.clipToPadding, android.R.attr.descendantFocusability, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969264, 2130969632, 2130969699, 2130969714};
        public static int RecyclerView_android_clipToPadding = 1;
        public static int RecyclerView_android_descendantFocusability = 2;
        public static int RecyclerView_android_orientation = 0;
        public static int RecyclerView_fastScrollEnabled = 3;
        public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static int RecyclerView_layoutManager = 8;
        public static int RecyclerView_reverseLayout = 9;
        public static int RecyclerView_spanCount = 10;
        public static int RecyclerView_stackFromEnd = 11;

        private styleable() {
        }
    }
}
