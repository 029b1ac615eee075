package com.elravo.filemanager.junk.business;

/** The kind of a junk-clean entry (cache, residue, APK, ...), as the clean list groups them. */
public interface IJunkType {
}
