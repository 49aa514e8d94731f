/*
 * Interface that joins ContentNode and ContentMarker and declares no members of its own.
 */
package unnamed;

public interface ContentSource extends ContentNode, ContentMarker {}
