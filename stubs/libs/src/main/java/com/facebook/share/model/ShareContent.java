// Stand-in for the Facebook SDK (not served here): anything that can be shared.
package com.facebook.share.model;

public abstract class ShareContent {
}
