// Stand-in for the OAID (device advertising id) helper's callback: the id, or why there is none.
package oaid;

public interface OaidCallback {
    void onSuccess(String result);

    void onError(Exception error);
}
