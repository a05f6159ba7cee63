/* Stand-in for the Getui push SDK, which no registry serves. There is no push service behind it:
 * like a device where the service never connects, no client id or message ever arrives and
 * requests are not sent. */
package com.igexin.sdk;

public interface IUserLoggerInterface {
    void log(String message);
}
