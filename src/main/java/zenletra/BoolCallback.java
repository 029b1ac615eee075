/*
 * Callback that receives one boolean checked state through onChecked.
 */
package zenletra;

public interface BoolCallback {
    void onChecked(boolean checked);
}
