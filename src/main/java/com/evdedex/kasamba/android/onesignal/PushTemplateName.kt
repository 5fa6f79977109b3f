/*
 * Maps each push notification kind to the template name it sends.
 */
package com.evdedex.kasamba.android.onesignal

enum class PushTemplateName(val templateName: String) {
    NOTIFY_ME(templateName = "KasambaNotifyMe"),
    AUTO_NOTIFY(templateName = "KasambaClientVistedAdvisorProfile")
}
