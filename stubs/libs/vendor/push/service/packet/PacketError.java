// Stand-in for Xiaomi push's smack packet error (no push here).
package vendor.push.service.packet;

public class PacketError {
}
