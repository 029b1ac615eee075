package zenletra;

public abstract class AbstractItemList<E> extends DocumentOps {
}
