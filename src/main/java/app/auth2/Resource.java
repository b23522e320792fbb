/*
 * Immutable state holder for an async result. State 1 means success with a value, 2 means failure
 * with an exception and 3 means loading. It is built through the factory methods and compared by
 * all three fields.
 */
package app.auth2;


public final class Resource {
    /**
     * The only mutable field; equals and hashCode leave it out, so marking a resource as handled
     * does not change its equality.
     */
    public boolean handled;
    public final Exception exception;
    public final int state;
    public final Object value;

    public static final Resource error(Exception exception) {
        return new Resource(2, null, exception);
    }

    public static final Resource loading() {
        return new Resource(3, null, null);
    }

    public static final Resource success(Object value) {
        return new Resource(1, value, null);
    }

    public Resource(int state, Object value, Exception exception) {
        this.state = state;
        this.value = value;
        this.exception = exception;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Resource resource = (Resource) obj;
        if (state == resource.state && (value == null ? resource.value == null : value.equals(resource.value)) && (exception == null ? resource.exception == null : exception.equals(resource.exception))) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Example: loading() gives 3*31 = 93, then 93*31 = 2883, plus 0 for the null exception.
        int result = Integer.hashCode(this.state) * 31;
        result = (result + (this.value == null ? 0 : this.value.hashCode())) * 31;
        return result + (this.exception == null ? 0 : this.exception.hashCode());
    }

    public final String toString() {
        // States other than 1, 2 or 3 print as "null".
        String state = this.state == 1 ? "SUCCESS" : this.state == 2 ? "FAILURE" : this.state == 3 ? "LOADING" : "null";
        return "Resource{mState=" + state + ", mValue=" + value + ", mException=" + exception + '}';
    }
}
