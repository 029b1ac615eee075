package zenletra;

import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;

/**
 * Sorts WeChat categories into kinds by id (the ids the controller reports sizes for): 6 and 11
 * pictures, 9 emoji, 7 and 29 videos, 10 voice, 2 favorites, 12 downloaded files.
 */
public final class CategoryClassifier {
    private CategoryClassifier() {
    }

    public static final class Kind {
        public static final int NONE = 0;
        public static final int FIRST = 1;
        public static final int SECOND = 2;
        public static final int THIRD = 3;
        public static final int FOURTH = 4;
        public static final int FIFTH = 5;
        public static final int SIXTH = 6;

        private Kind() {
        }
    }

    public static int classify(CategoryInfo info) {
        switch (info.id) {
            case 6:
            case 11:
                return Kind.FIRST;
            case 9:
                return Kind.SECOND;
            case 7:
            case 29:
                return Kind.THIRD;
            case 10:
                return Kind.FOURTH;
            case 2:
                return Kind.FIFTH;
            case 12:
                return Kind.SIXTH;
            default:
                return Kind.NONE;
        }
    }
}
