/*
 * Exposes an ad's fields as getters over a function that maps a field name to a value. Each text
 * getter asks the function for one fixed key and returns the answer's toString(), so a null answer
 * stays null. The action type is the only field read as a number.
 */
package model;

import java.util.function.Function;

/** Reads an ad's fields from a network's lookup function (field name -> value). */
public class FunctionAdapter {
    private final Function<String, Object> fields;

    @SuppressWarnings("unchecked")
    public FunctionAdapter(Function fields) {
        this.fields = fields;
    }

    private String text(String name) {
        Object value = fields.apply(name);
        return value == null ? null : value.toString();
    }

    public String getId() { return text("id"); }
    public String getTitle() { return text("title"); }
    public String getDescription() { return text("description"); }
    public String getIconUrl() { return text("iconUrl"); }
    public String getFirstImageUrl() { return text("imageUrl1"); }
    public String getSecondImageUrl() { return text("imageUrl2"); }
    public String getThirdImageUrl() { return text("imageUrl3"); }
    public String getVideoUrl() { return text("videoUrl"); }
    public String getAppName() { return text("appName"); }
    public String getPackageName() { return text("packageName"); }
    public String getDeepLink() { return text("deepLink"); }
    public String getClickUrl() { return text("clickUrl"); }
    public String getExtra() { return text("extra"); }

    public int getActionType() {
        Object value = fields.apply("actionType");
        // Any answer that is not a Number gives 0, including null or the string "2". A Double 2.9
        // gives 2 through intValue().
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }
}
