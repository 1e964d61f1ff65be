// Stand-in for Palladium's flight handler.
package com.toma.palladiumcore.common.flight;

public class FlightHandler {
	public enum FlightType { NONE, NORMAL }

	public FlightType flightType = FlightType.NONE;

	public FlightType getFlightType() {
		return flightType;
	}
}
