/*
 * Declares two ways to list a path: as File objects or as child names.
 */
package clear.sdk;

import java.io.File;
import java.util.List;

public interface FileLister {

    public File[] listFiles(String path);

    public List<String> listChildNames(String path);

}
