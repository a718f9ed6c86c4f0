// Stand-in for play-services-oss-licenses (com.google.android.gms:play-services-oss-licenses),
// which no registry serves. The app only starts this screen by class; it shows a plain titled
// screen in place of the library's generated licence list.
package com.google.android.gms.oss.licenses

import android.app.Activity
import android.os.Bundle
import android.widget.TextView

class OssLicensesMenuActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "Open source licences"
        setContentView(TextView(this).apply { text = title })
    }
}
