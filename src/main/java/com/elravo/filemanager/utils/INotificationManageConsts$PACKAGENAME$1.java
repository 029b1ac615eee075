/*
 * ArrayList subclass whose constructor fills itself with 23 strings, each decoded by StringDecoder
 * and added in fixed order. Being an ArrayList, duplicates are kept and the list stays mutable for
 * whoever holds it, and every new instance decodes all entries again at construction.
 */
package com.elravo.filemanager.utils;

import java.util.ArrayList;

import com.obraren.step_obraren.StringDecoder;

final class INotificationManageConsts$PACKAGENAME$1 extends ArrayList<String> {
	INotificationManageConsts$PACKAGENAME$1() {
			add(StringDecoder.decode(""));
			add(StringDecoder.decode(""));
			add(StringDecoder.decode(""));
			add(StringDecoder.decode(""));
			add(StringDecoder.decode(""));
			add(StringDecoder.decode(""));
			add(StringDecoder.decode(""));
			add(StringDecoder.decode(""));
			add(StringDecoder.decode(""));
			add(StringDecoder.decode(""));
			add(StringDecoder.decode(""));
			add(StringDecoder.decode(""));
			add(StringDecoder.decode(""));
			add(StringDecoder.decode(""));
			add(StringDecoder.decode(""));
			add(StringDecoder.decode(""));
			add(StringDecoder.decode(""));
			add(StringDecoder.decode(""));
			add(StringDecoder.decode(""));
			add(StringDecoder.decode(""));
			add(StringDecoder.decode(""));
			add(StringDecoder.decode(""));
			add(StringDecoder.decode(""));
		}
}
