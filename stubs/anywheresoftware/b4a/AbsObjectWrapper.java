// Stand-in for the B4A runtime's AbsObjectWrapper: a typed holder of the wrapped object.
package anywheresoftware.b4a;

public abstract class AbsObjectWrapper<T> {
	private Object object;

	@SuppressWarnings("unchecked")
	public T getObject() {
		return (T) object;
	}

	public void setObject(T object) {
		this.object = object;
	}

	public boolean IsInitialized() {
		return object != null;
	}

	public static <W extends AbsObjectWrapper<?>> W ConvertToWrapper(W wrapper, Object object) {
		((AbsObjectWrapper<?>) wrapper).object = object;
		return wrapper;
	}
}
