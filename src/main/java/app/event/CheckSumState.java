/*
 * Pairs a shown flag with a checksum string and renders both as a small JSON-style text.
 */
package app.event;

public class CheckSumState {

    public boolean shown ;
    public String checkSum ;

    public void setShown(final boolean shown) {
        this.shown = shown;
    }

    public boolean isShown() {
        return shown;
    }

    /**
     * Example: shown true and checkSum "ab" give {"isShow":true, "checkSum":"ab"}. A null checkSum
     * prints as null inside the quotes.
     */
    @Override
    public String toString() {
        return "{" +
                "\"isShow\":" + shown +
                ", \"checkSum\":\"" + checkSum + '\"' +
                '}';
    }

    public String getCheckSum() {
        return checkSum;
    }

    public void setCheckSum(final String checkSum) {
        this.checkSum = checkSum;
    }
}
