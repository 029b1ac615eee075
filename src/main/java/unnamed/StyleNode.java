package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * One repair rule of a ROM config: the permission it fixes (flags), the settings page that holds
 * the switch (intent action, with the app's package: URI when packageUri is set) and the texts
 * to click there, in order.
 */
public class StyleNode {
    private String name;
    private int flags;
    private String icon;
    private String action;
    private boolean packageUri;
    private List<String> steps = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * The drawable named by the rule, 0 when it has none or the app has no such drawable.
     */
    public int getIconRes(Context context) {
        if (icon == null || icon.isEmpty()) {
            return 0;
        }
        return context.getResources().getIdentifier(icon, "drawable", context.getPackageName());
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public boolean isPackageUri() {
        return packageUri;
    }

    public void setPackageUri(boolean packageUri) {
        this.packageUri = packageUri;
    }

    public List<String> getSteps() {
        return steps;
    }
}
