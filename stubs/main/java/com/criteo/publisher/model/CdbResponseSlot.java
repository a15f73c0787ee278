// Stand-in for the Criteo SDK's bid (CDB) response slot model (not served); the project only passes it on.
package com.criteo.publisher.model;

public class CdbResponseSlot {
}
