/*
 * Push service subclass that adds nothing to the SDK's PushService.
 */
package cn.lorvidex.confirmed.app.push

import com.igexin.sdk.PushService

class AdiPushService : PushService(){
}
