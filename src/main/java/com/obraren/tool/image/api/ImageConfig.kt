package com.obraren.tool.image.api

/** A configuration of the image loader (the Glide module's cache sizes). */
interface ImageConfig
