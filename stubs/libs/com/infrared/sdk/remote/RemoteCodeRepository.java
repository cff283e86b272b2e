// Stand-in for the infrared code library cloud SDK (com.infrared.sdk.remote), an outside service: the members the app calls.
// The code library's server is not part of this build and cannot be reached: pushCodec answers with a failure code
// and the queries throw, which the callers report as errors. No brands or codes are made up.
package com.infrared.sdk.remote;

import com.c.a.b.a.BrandResult;
import com.c.a.b.a.RemoteControlCommand;
import com.c.a.b.a.RemoteControlResult;
import com.infrared.sdk.remote.model.RemoteResult;

/**
 * The infrared code library as seen by one IR hub: brands, candidate remotes and their key codes.
 * Calls block; callers run them off the main thread.
 */
public class RemoteCodeRepository {
    /** Code of an answer that could not be had. */
    public static final int CODE_UNREACHABLE = -1;
    private static final String UNREACHABLE = "infrared code library not reachable";
    private final String deviceSerial;

    /** A repository for the IR hub with this serial. */
    public RemoteCodeRepository(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    /** Has the code library pushed to the hub. */
    public RemoteResult pushCodec() {
        return new RemoteResult(CODE_UNREACHABLE, UNREACHABLE + " (hub " + deviceSerial + ")");
    }

    /** The brands of a device type. */
    public BrandResult getBrands(int typeId) {
        throw new IllegalStateException(UNREACHABLE);
    }

    /** One page of the candidate remotes of a brand and device type, with every key's code. */
    public RemoteControlResult matchRemotes(int bid, int tid, int version, int page) {
        throw new IllegalStateException(UNREACHABLE);
    }

    /** A remote with its whole command set. */
    public RemoteControlCommand getRemoteDetail(String rid, int version) {
        throw new IllegalStateException(UNREACHABLE);
    }
}
