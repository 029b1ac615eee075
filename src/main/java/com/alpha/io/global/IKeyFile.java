/*
 * Holds two file-name constants, each decoded once when the interface is initialized.
 */
package com.alpha.io.global;

import androidx.annotation.Keep;

import com.obraren.step_obraren.StringDecoder;

@Keep
public interface IKeyFile {

    String XM_FILE = StringDecoder.decode("");
    String LA_FILE = StringDecoder.decode("");
}
