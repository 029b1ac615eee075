package unnamed;

/** Base of the app's model classes; its subclasses add their own fields. */
public class BaseModel {
}
