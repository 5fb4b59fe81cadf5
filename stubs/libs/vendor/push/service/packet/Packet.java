// Stand-in for Xiaomi push's smack Packet (a push protocol message; no push here).
package vendor.push.service.packet;

public class Packet {
}
