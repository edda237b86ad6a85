package model;

import java.util.Map;

/** A network's answer to an ad request, with its extras. */
public class AdResponse {
    private final Map<String, Object> extras;

    public AdResponse(Map<String, Object> extras) {
        // Kept as passed, neither copied nor checked for null.
        this.extras = extras;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }
}
