// Stand-in for Huawei Ads Kit's AdListener (no registry serves the Huawei SDK): the banner's listener type, no callbacks are called here.
package com.huawei.hms.ads

abstract class AdListener
