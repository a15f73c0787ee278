// Stand-in for the Criteo SDK's bid (CDB) request model (not served); the project only passes it on.
package com.criteo.publisher.model;

public class CdbRequest {
}
