/*
 * Carries an error reply's numeric code and message through plain accessors. Until set, code is 0
 * and message is null.
 */
package gardatia.happyworld.domain.api;

/**
 * Error reply: a code and a message.
 */
public class NetError {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "NetError{" +
                "code=" + code +
                ", message='" + message + '\'' +
                '}';
    }
}
