// Stand-in for the TopOn SDK (com.anythink): the splash "eye" ad handed to onAdDismiss; none here.
package com.anythink.splashad.api;

public interface IATSplashEyeAd {
}
