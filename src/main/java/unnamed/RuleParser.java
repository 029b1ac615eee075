package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a ROM config (assets romconfigs/&lt;romId&gt;.json or a downloaded copy):
 * {"children": [{"name", "flags", "icon", "action", "packageUri", "steps": [text, ...]}, ...]}.
 */
public class RuleParser {

    /**
     * Returns null when the text is not such a config.
     */
    public RuleRoot parse(String content) {
        try {
            JSONArray children = new JSONObject(content).getJSONArray("children");
            RuleRoot root = new RuleRoot();
            for (int i = 0; i < children.length(); i++) {
                JSONObject item = children.getJSONObject(i);
                StyleNode node = new StyleNode();
                node.setName(item.optString("name"));
                node.setFlags(item.getInt("flags"));
                node.setIcon(item.optString("icon"));
                node.setAction(item.getString("action"));
                node.setPackageUri(item.optBoolean("packageUri"));
                JSONArray steps = item.optJSONArray("steps");
                for (int j = 0; steps != null && j < steps.length(); j++) {
                    node.getSteps().add(steps.getString(j));
                }
                root.getChildren().add(node);
            }
            return root;
        } catch (JSONException e) {
            LogUtil.log("RuleParser", "bad rom config: " + e.getMessage());
            return null;
        }
    }
}
