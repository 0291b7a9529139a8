// Stand-in for Trust Wallet Core's native Ethereum signer (behind AnySigner): signs a legacy EIP-155
// Ethereum transaction, a native transfer or an ERC-20 transfer(to, amount) call, with web3j.
package wallet.core.java;

import com.google.protobuf.ByteString;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collections;

import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.Function;
import org.web3j.abi.datatypes.generated.Uint256;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.ECKeyPair;
import org.web3j.crypto.RawTransaction;
import org.web3j.crypto.TransactionEncoder;

import wallet.core.jni.proto.Ethereum;

final class EthereumSigner {
    private EthereumSigner() {}

    /** Big-endian unsigned number; empty bytes are 0. */
    private static BigInteger number(ByteString bytes) {
        return bytes.isEmpty() ? BigInteger.ZERO : new BigInteger(1, bytes.toByteArray());
    }

    static Ethereum.SigningOutput sign(Ethereum.SigningInput input) {
        Ethereum.Transaction tx = input.getTransaction();
        BigInteger value;
        String data;
        if (tx != null && tx.hasErc20Transfer()) {
            Ethereum.Transaction.ERC20Transfer transfer = tx.getErc20Transfer();
            value = BigInteger.ZERO;
            data = FunctionEncoder.encode(new Function("transfer",
                    Arrays.asList(new Address(transfer.getTo()), new Uint256(number(transfer.getAmount()))),
                    Collections.emptyList()));
        } else {
            // Any transaction kind other than a native transfer or an ERC-20 transfer, such as a
            // generic contract call, is signed here with zero value and empty data, whereas Wallet
            // Core encodes that call's data.
            value = tx != null && tx.hasTransfer() ? number(tx.getTransfer().getAmount()) : BigInteger.ZERO;
            data = "";
        }
        // This stub always builds a legacy transaction; Wallet Core can also sign EIP-1559
        // transactions when the input asks for them.
        RawTransaction raw = RawTransaction.createTransaction(number(input.getNonce()), number(input.getGasPrice()),
                number(input.getGasLimit()), input.getToAddress(), value, data);
        Credentials credentials = Credentials.create(ECKeyPair.create(input.getPrivateKey().toByteArray()));
        byte[] signed = TransactionEncoder.signMessage(raw, number(input.getChainId()).longValue(), credentials);
        return new Ethereum.SigningOutput(ByteString.copyFrom(signed));
    }
}
