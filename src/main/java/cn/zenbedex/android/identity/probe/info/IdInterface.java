package cn.zenbedex.android.identity.probe.info;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IdInterface extends IInterface {

    abstract class Stub extends Binder implements IdInterface {

        /**
         * Returns null for a null binder, the local object itself when it lives in this process,
         * and otherwise a Proxy proxy around the binder.
         */
        public static IdInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // queryLocalInterface gives a non-null result only for a binder in this process
            // registered under this descriptor.
            IInterface iin = obj.queryLocalInterface(decode("074846070249584951551a055b514f43490e23427b514f6349", 0x78));
            if ((iin == null) || (!(iin instanceof IdInterface))) {
                return new Proxy(obj);
            }
            return ((IdInterface) iin);
        }

        static class Proxy implements IdInterface {
            public IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            String queryValue(String first, String second, String third) throws RemoteException {
                String resp;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decode("345d5312175c4d5c44400f104e445a565c1b36576e445a765c", 0x1d));
                    // Parcel fields carry no names, so the remote side must read the three strings
                    // in this same order.
                    data.writeString(first);
                    data.writeString(second);
                    data.writeString(third);
                    // Code 0x1 with flags 0 is a synchronous call that blocks until the reply
                    // parcel is filled.
                    remote.transact(0x1, data, reply, 0);
                    // This must come before readString so that an exception sent back by the
                    // remote side is thrown here instead of being read as the result.
                    reply.readException();
                    resp = reply.readString();
                } finally {
                    // Both parcels are recycled even when transact or readException throws, and
                    // nothing is returned in that case.
                    reply.recycle();
                    data.recycle();
                }
                return resp;
            }

            // Decodes a hex string whose bytes are XOR-chained with the given key.
            private static String decode(String str, int key) {
                try {
                    String key_str = "0123456789abcdef";
                    int length = str.length();
                    int arr_length = length / 2;
                    char[] chr_arr = str.toCharArray();
                    byte[] buffer = new byte[arr_length];
                    // Two hex characters make one byte, so a trailing odd character is dropped. A
                    // character outside lowercase hex gives indexOf -1 and a wrong byte without
                    // any error.
                    for (int i = 0; i < arr_length; i++) {
                        int index = key_str.indexOf(chr_arr[i * 2]);
                        index <<= 4;
                        int next_index = key_str.indexOf(chr_arr[i * 2 + 1]);
                        index = index | next_index;
                        buffer[i] = (byte) index;
                    }
                    int key_byte = 0x4c ^ key;
                    // The first byte uses only a fixed constant; every later byte is XORed with
                    // the previous decoded byte and key_byte.
                    buffer[0] ^= 0x57;
                    byte before = buffer[0];
                    for (int i = 1; i < arr_length; i++) {
                        buffer[i] = (byte) (before ^ buffer[i] ^ key_byte);
                        before = buffer[i];
                    }
                    return new String(buffer, "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                    // Empty input fails at buffer[0], so any bad input ends here.
                    return "";
                }
            }
        }

        // Decodes a hex string whose bytes are XOR-chained with the given key.
        private static String decode(String str, int key) {
            try {
                String key_str = "0123456789abcdef";
                int length = str.length();
                int arr_length = length / 2;
                char[] chr_arr = str.toCharArray();
                byte[] buffer = new byte[arr_length];
                for (int i = 0; i < arr_length; i++) {
                    int index = key_str.indexOf(chr_arr[i * 2]);
                    index <<= 4;
                    int next_index = key_str.indexOf(chr_arr[i * 2 + 1]);
                    index = index | next_index;
                    buffer[i] = (byte) index;
                }
                // These constants differ from the nested decode, so strings meant for one decode
                // cannot be read by the other.
                int key_byte = 0x3c ^ key;
                buffer[0] ^= 0x64;
                byte before = buffer[0];
                for (int i = 1; i < arr_length; i++) {
                    buffer[i] = (byte) (before ^ buffer[i] ^ key_byte);
                    before = buffer[i];
                }
                return new String(buffer, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
    }
}
