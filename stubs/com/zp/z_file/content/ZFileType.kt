/*
 * Stand-in for ZFileManager's file type (com.zp.z_file, served by no registry): what a type
 * listener answers for a path. This base type is "any other file"; the document types extend it.
 */
package com.zp.z_file.content

open class ZFileType
