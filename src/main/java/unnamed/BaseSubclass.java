/*
 * Declares a subclass of BaseModel that adds no members.
 */
package unnamed;

public class BaseSubclass extends BaseModel {
}
