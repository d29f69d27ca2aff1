/*
 * Pairs a billing response code with a readable message; code 0 is the only value counted as
 * success.
 */
package app.billing;

public class IabResult {
    int response;
    String message;
    public ProcessBuilder processBuilder;
    protected ClassNotFoundException notFoundError;

    public IabResult(int r, String msg) {
        response = r;
        // Blank text counts as missing. IabResult(3, "  ") stores just
        // KeyAction.getResponseDesc(3). IabResult(3, "Oops") stores "Oops (response: ", then that
        // description, then ")".
        if (msg == null || msg.trim().length() == 0) {
            message = KeyAction.getResponseDesc(r);
        } else {
            message = msg + " (response: " + KeyAction.getResponseDesc(r) + ")";
        }
    }
    public int getResponse() {
        return response;
    }

    public String getMessage() {
        return message;
    }
    public boolean isSuccess() {
        return response == 0;
    }
    public boolean isFailure() {
        return !isSuccess();
    }

    protected NumberFormatException buildNumberError() {
        return null;
    }

    @Override
    public String toString() {
        return "IabResult: " + getMessage();
    }
}
