package com.unity3d.ads;

/** Stand-in for the Unity Ads SDK: the options of a show, none set here. */
public class UnityAdsShowOptions {
}
