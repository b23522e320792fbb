/*
 * Holds a name, params, origin and creation time, and writes them to a Parcel under field ids 2 to
 * 5. The copy constructor keeps the other instance's name, params and origin references and
 * replaces only the timestamp.
 */
package app.broadcast.receivers;

import A4.y_2;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConditionalProperty extends h4.a_2 {
	public final long creationTime;
	public final String name;
	public final y_2 params;
	public final String origin;


	/**
	 * params is assigned by reference, so the copy and the source share the same y_2 object.
	 */
	public ConditionalProperty( ConditionalProperty other, long creationTime) {
		com.google.android.gms.common.internal.H_2.h(other);
		this.name = other.name;
		this.params = other.params;
		this.origin = other.origin;
		this.creationTime = creationTime;
	}

	public ConditionalProperty( String name, y_2 params, String origin, long creationTime) {
		this.name = name;
		this.params = params;
		this.origin = origin;
		this.creationTime = creationTime;
	}

	@Override
	public final String toString() {
		String paramStr = String.valueOf(this.params);
		return "origin=" + origin + ",name=" + name + ",params=" + paramStr;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		// The header returned by Z is passed to b0 at the end, so every field must be written
		// between those two calls.
		int header = a.a_2.Z(20293, parcel);
		a.a_2.U(parcel, 2, this.name, false);
		a.a_2.T(parcel, 3, this.params, flags, false);
		a.a_2.U(parcel, 4, this.origin, false);
		// The raw writeLong right after c0 supplies the value for id 5.
		a.a_2.c0(parcel, 5, 8);
		parcel.writeLong(this.creationTime);
		a.a_2.b0(header, parcel);
	}

	public static final Parcelable.Creator<ConditionalProperty> CREATOR = new A3.j(6);
}
