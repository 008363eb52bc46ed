package com.umeng.socialize.bean;

/**
 * Stand-in for the Umeng share SDK's record of a share (outside social services); the stand-in keeps none.
 */
public class SocializeEntity {
}
