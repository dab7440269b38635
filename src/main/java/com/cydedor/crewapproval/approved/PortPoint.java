/*
 * Serializable element type for a port's points, with no fields.
 */
package com.cydedor.crewapproval.approved;

import java.io.Serializable;

public class PortPoint implements Serializable{
}
