/* Stand-in for the Getui push SDK, which no registry serves. There is no push service behind it:
 * like a device where the service never connects, no client id or message ever arrives and
 * requests are not sent. */
package com.igexin.sdk.message;

/** A notification shown by the push service. */
public class GTNotificationMessage extends GTPushMessage {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
