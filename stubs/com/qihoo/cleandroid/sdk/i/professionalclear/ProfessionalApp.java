package com.qihoo.cleandroid.sdk.i.professionalclear;

/**
 * Stand-in for the 360 clean SDK's professional-clear app entry (not served): the type only.
 */
public class ProfessionalApp {
}
