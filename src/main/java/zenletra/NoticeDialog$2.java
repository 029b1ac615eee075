package zenletra;

/**
 * The case of each NoticeDialog mode (1 to 5) in its style switches.
 */
final class NoticeDialog$2 {
    static final int[] titleModeMap = NoticeDialog.TitleMode.getModes();
    static final int[] textColorModeMap = NoticeDialog.TextColorMode.getModes();

    private NoticeDialog$2() {
    }
}
