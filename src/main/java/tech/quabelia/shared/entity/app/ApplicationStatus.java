/*
 * Lists the three application review states, each paired with a lowercase uz3 string.
 */
package tech.quabelia.shared.entity.app;

import unnamed.uz3;

public enum ApplicationStatus {
    @uz3("pending") PENDING,
    @uz3("rejected") REJECTED,
    @uz3("approved") APPROVED
}
