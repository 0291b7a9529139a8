// Stand-in for the public blockchain nodes the app reaches through the rpcNode URLs the backend serves
// (chainRpc/queryAll): starts one loopback node per chain the app supports and maps each chain index
// (Trust Wallet Core coin value) to its node's URL.
package stubs.server.node;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

public class ChainNodes {
    public static final int BITCOIN = 0;
    public static final int ETHEREUM = 60;
    public static final int SMARTCHAIN = 20000714;
    public static final int POLYGON = 966;
    public static final int OPTIMISM = 10000070;
    public static final int ARBITRUM = 10042221;
    public static final int TRON = 195;
    public static final int SOLANA = 501;

    private static final BigInteger GWEI = BigInteger.TEN.pow(9);

    private final Map<Integer, EvmNode> evm = new LinkedHashMap<>();
    private final TronNode tron = new TronNode();
    private final SolanaNode solana = new SolanaNode();
    private final BitcoinNode bitcoin = new BitcoinNode();

    public ChainNodes() {
        evm.put(ETHEREUM, new EvmNode(1, GWEI.multiply(BigInteger.valueOf(20))));
        evm.put(SMARTCHAIN, new EvmNode(56, GWEI));
        evm.put(POLYGON, new EvmNode(137, GWEI.multiply(BigInteger.valueOf(30))));
        evm.put(OPTIMISM, new EvmNode(10, BigInteger.valueOf(1_000_000)));
        evm.put(ARBITRUM, new EvmNode(42161, BigInteger.valueOf(10_000_000)));
        Map<Long, EvmNode> byChainId = new LinkedHashMap<>();
        for (EvmNode node : evm.values()) byChainId.put(node.getChainId(), node);
        for (EvmNode node : evm.values()) node.setBridges(byChainId);
    }

    public synchronized void start() {
        bitcoin.start();
        for (EvmNode node : evm.values()) node.start();
        tron.start();
        solana.start();
    }

    public synchronized void stop() {
        bitcoin.stop();
        for (EvmNode node : evm.values()) node.stop();
        tron.stop();
        solana.stop();
    }

    /** chainIndex -> node URL (ending in '/'), for the backend's chainRpc/queryAll. */
    public synchronized Map<Integer, String> getUrls() {
        Map<Integer, String> urls = new LinkedHashMap<>();
        urls.put(BITCOIN, bitcoin.getUrl());
        for (Map.Entry<Integer, EvmNode> e : evm.entrySet()) urls.put(e.getKey(), e.getValue().getUrl());
        urls.put(TRON, tron.getUrl());
        urls.put(SOLANA, solana.getUrl());
        return urls;
    }

    /** The EVM node of a chain index (60, 20000714, 966, 10000070, 10042221). */
    public EvmNode evm(int chainIndex) {
        EvmNode node = evm.get(chainIndex);
        if (node == null) throw new IllegalArgumentException("No EVM node for chain index " + chainIndex);
        return node;
    }

    /** The receipt of the node of chainIndex for a transaction hash: TRUE applied, FALSE reverted, null while it has none. */
    public Boolean receipt(int chainIndex, String hash) {
        if (chainIndex == BITCOIN) return bitcoin.receipt(hash);
        if (chainIndex == TRON) return tron.receipt(hash);
        if (chainIndex == SOLANA) return solana.receipt(hash);
        EvmNode node = evm.get(chainIndex);
        return node == null ? null : node.receipt(hash);
    }

    public TronNode tron() {
        return tron;
    }

    public SolanaNode solana() {
        return solana;
    }

    public BitcoinNode bitcoin() {
        return bitcoin;
    }
}
