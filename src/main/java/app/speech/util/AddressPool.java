/*
 * Keeps a process-wide server address made of a default host and port, a fixed array of alternate
 * hosts, and a pool of backup addresses that use the default port. The static initializer fills
 * the pool and sets current to the default address. nextBackup then draws backups at random
 * without replacement into current. pickBackup instead draws with replacement and rejects hosts
 * that match a given prefix. All state is static and unsynchronized, so every caller shares one
 * pool.
 */
package app.speech.util;

import java.util.ArrayList;
import java.util.Random;

public class AddressPool {
    public static final String defaultHost = "eval.hivoice.cn";
    public static final int defaultPort = 8085;
    public static final int httpPort = 80;
    public static final String hostSlot1 = "";
    public static final String hostSlot2 = "";
    public static final String hostSlot3 = "";
    public static final String hostSlot4 = "";
    public static final String hostSlot5 = "";
    public static final String hostSlot6 = "";
    public static final String hostSlot7 = "";
    public static final String hostSlot8 = "";
    public static final String hostSlot9 = "";
    /**
     * Only the first three slots are listed here, so valid indexes are 0 to 2, while the backup
     * pool uses six slots.
     */
    public static final String hosts[] = {
            hostSlot1, hostSlot2, hostSlot3,
    };
    /**
     * Throws ArrayIndexOutOfBoundsException for any n outside 0 to 2.
     */
    public static String hostAt(int n) {
        return AddressPool.hosts[n];
    }

    /**
     * Builds a new Address on each call, so changing its public fields never affects the
     * constants.
     */
    public static Address createDefault() {
        return new Address(defaultHost, defaultPort);
    }

    public static class Address {
        public String host;
        public int port;
        public Address(String host0, int aPort) {
            this.host = host0;
            this.port = aPort;
        }
        @Override
        public String toString() {
            return this.host + ":" + this.port;
        }
    }

    public static ArrayList<Address> backups;
    public static Address current;

    static {
        backups = new ArrayList<Address>(6);
        AddressPool.initBackups();
        AddressPool.random = new Random();
    }

    public static Random random;
    /**
     * Removing the chosen entry means each pooled address is handed out at most once; with six
     * entries, the seventh call returns false and leaves current unchanged.
     */
    public static boolean nextBackup() {
        if (AddressPool.backups.size() > 0) {
            int r = AddressPool.random.nextInt(AddressPool.backups.size());
            AddressPool.current = AddressPool.backups.get(r);
            AddressPool.backups.remove(r);
            return true;
        }
        return false;
    }
    public static String randomHost() {
        return AddressPool.hosts[AddressPool.random.nextInt(AddressPool.hosts.length)];
    }
    /**
     * Adds the six slot addresses to whatever remains in the pool and sets current back to the
     * default address.
     */
    public static void reset() {
        AddressPool.initBackups();
    }
    public static void initBackups() {
        AddressPool.backups.add(new Address(AddressPool.hostSlot1, AddressPool.defaultPort));
        AddressPool.backups.add(new Address(AddressPool.hostSlot2, AddressPool.defaultPort));
        AddressPool.backups.add(new Address(AddressPool.hostSlot3, AddressPool.defaultPort));
        AddressPool.backups.add(new Address(AddressPool.hostSlot4, AddressPool.defaultPort));
        AddressPool.backups.add(new Address(AddressPool.hostSlot5, AddressPool.defaultPort));
        AddressPool.backups.add(new Address(AddressPool.hostSlot6, AddressPool.defaultPort));
        AddressPool.current = AddressPool.createDefault();
    }
    // Picks a random backup whose host does not share its first four characters with the one to avoid.
    public static Address pickBackup(String avoid) {
        // The pool must not be empty, because Random.nextInt rejects a bound of zero. Entries are
        // not removed here, so repeated calls can return the same address. Both hosts need at
        // least four characters after trimming for the prefix comparison to work.
        while (true) {
            int randomInt = AddressPool.random.nextInt(AddressPool.backups.size());
            if (avoid != null) {
                BufferedLog.current.debug("BackupAddress", "" + AddressPool.backups.get(randomInt).host + " with " + avoid);
                if (AddressPool.backups.get(randomInt).host.trim().substring(0, 4).equals(avoid.trim().substring(0, 4)))
                    continue;
            }
           return AddressPool.backups.get(randomInt);
        }
    }
    public static Address getCurrent() {
        return AddressPool.current;
    }
}
