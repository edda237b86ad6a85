package model;

/** An ad request of the mediation layer: the network's own parameters and the wanted size. */
public class AdRequest {
    /**
     * Typed as Object because its shape belongs to the network; nothing here checks it.
     */
    private final Object requestParameters;
    private final int width, height;

    public AdRequest(Object requestParameters, int width, int height) {
        this.requestParameters = requestParameters;
        // Stored as given, so zero or negative sizes pass through.
        this.width = width;
        this.height = height;
    }

    public Object getRequestParameters() {
        return requestParameters;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
