/*
 * Holds a context and a payload string that StringDecoder decodes once per instance, as the field
 * initializer runs during construction; no method here reads either field.
 */
package clear.sdk;

import android.content.Context;

import com.obraren.step_obraren.StringDecoder;

public class EncryptedStore {

    private String encodedPayload = StringDecoder.decode("MlNqgOL1pDaZSoYcgBQlrGFkGHTRGHRzxCcOrdVZuGO3zQ9+xdVKuuwICCZTtGpHENm/Pm1uAiNd4LU5f++Xr1el4jqTSeRJHcjtKnPVcC0K+y/q14/T2c62yn+ZJLY1+MI/EDB4SsL8PF4aFtNlermG1cpfjJ0D7VTQwKD/ZRiNp152EnKJuygM5rOzzr7PXyCnFFKDAE1jnlZGblDvGqotyzdOn3dCoVY/KhzFImU8Uw6PNo4UDrw1VaCdAWZvOySCauuJELvWR0erHq6JZLqFcBtZf5lOuZeN739RwSUQFKTBuGQG5vfEQARY1ZFvhmCSbwrtPDRgni0Uf4oIJy48uSObwQ8yoU4B6/WXJaN3O5+BKXSk0lHP10J1Vu23oMBvnvYriYGc7RzZuH9DAIKybFOeUyWDXtXqp8W2XoM=");

    private final Context context;

    public EncryptedStore(Context context) {
        this.context = context;
    }
}
